/*
 * The five touch tools a drawing canvas switches between.
 */
package com.sky.manhua.maker;

/**
 * 画布的触摸工具：手型（拖动、缩放、旋转对象）、文字、铅笔、直线、橡皮擦。
 */
public enum TouchMode {
	HAND, TEXT, PENCIL, LINE, ERASER
}
