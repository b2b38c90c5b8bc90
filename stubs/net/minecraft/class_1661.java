package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in for Minecraft's PlayerInventory: the 36 main stacks.
public class class_1661 {
	private final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

	public List<class_1799> method_67533() {
		return main;
	}
}
