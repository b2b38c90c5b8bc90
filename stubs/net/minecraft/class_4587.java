/*
 * Matrix stack tracking only a stack of vertical scales.
 */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

// Stand-in for Minecraft's MatrixStack, keeping the vertical scale alone.
public class class_4587 {
	private final Deque<Float> scaleY = new ArrayDeque<>();

	public class_4587() {
		scaleY.push(1.0F);
	}

	public void method_22903() {
		scaleY.push(scaleY.peek());
	}

	public void method_22905(float x, float y, float z) {
		scaleY.push(scaleY.pop() * y);
	}

	public void method_22909() {
		scaleY.pop();
	}

	public float transformY(float y) {
		return y * scaleY.peek();
	}
}
