/*
 * Holds package-wide static constants, at present a single integer default mode.
 */
package app.ui.component;

/**
 * 宏定义和常量
 */
public class Constants {

    public static final int DEFAULT_MODE = 3;

}
