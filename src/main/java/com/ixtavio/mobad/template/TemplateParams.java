package com.ixtavio.mobad.template;

/**
 * 模板参数, passed through createTemplate.
 */
public class TemplateParams {
}
