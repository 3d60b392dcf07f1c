/*
 * Button animation kinds; Template gives BREATH, SHAKE and SLIDE_UP their view animations.
 */
package com.ixtavio.mobad.template.builder;

/**
 * 模板按钮动画
 */
public enum AnimationType {
    NONE, SPLASH, BREATH, SHAKE, SLIDE_UP
}
