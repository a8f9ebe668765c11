/*
 * Runtime retention is needed because BaseDialog reads the layout id by reflection. The annotation
 * must sit on the concrete class.
 */
package com.jalravex.common.utils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面布局，由基类读取并 setContentView / inflate
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    int value();
}
