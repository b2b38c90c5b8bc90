package net.minecraft;

// Stand-in for Minecraft's ItemStack: an item, a count, and the damage it can take and has taken.
public record class_1799(class_1792 item, int count, int maxDamage, int damage) {
	public static final class_1799 field_8037 = new class_1799(null, 0, 0, 0);

	public class_1799(class_1792 item) {
		this(item, 1, 0, 0);
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public boolean method_7963() {
		return maxDamage > 0;
	}

	public int method_7936() {
		return maxDamage;
	}

	public int method_7919() {
		return damage;
	}

	public int method_7947() {
		return count;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}
}
