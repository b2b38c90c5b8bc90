package net.minecraft;

// Stand-in for Minecraft's MutableText: a text that others can be appended to.
public class class_5250 extends class_2561 {
	class_5250(String string) {
		super(string);
	}

	public class_5250 method_10852(class_2561 text) {
		string += text;
		return this;
	}
}
