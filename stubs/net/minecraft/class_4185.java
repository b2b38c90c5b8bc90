/*
 * A button kept as a label, a press callback and a y position; press() runs the callback.
 */
package net.minecraft;

// Stand-in for Minecraft's ButtonWidget: a label and what a press does.
public class class_4185 {
	private final class_4241 onPress;
	private class_2561 message;
	public int y;

	private class_4185(class_2561 message, class_4241 onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(new class_4185(message, onPress));
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public class_2561 message() {
		return message;
	}

	public void press() {
		onPress.onPress(this);
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public static class class_7840 {
		private final class_4185 button;

		private class_7840(class_4185 button) {
			this.button = button;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			button.y = y;
			return this;
		}

		public class_4185 method_46431() {
			return button;
		}
	}
}
