package com.ixtavio.mobad.template.cmn;

/**
 * 模板状态: 1 while the template is shown, 0 once it is not.
 */
public class TemplateState {

    /**
     * Starts at 0 and changes only when Template's visibility changes.
     */
    public int state;
}
