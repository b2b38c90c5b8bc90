package net.minecraft;

// Stand-in for Minecraft's Item: known by its id.
public record class_1792(String id) {
	@Override
	public String toString() {
		return id;
	}
}
