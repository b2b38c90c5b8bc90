package net.minecraft;

// Stand-in for Minecraft's Block: known by its id.
public record class_2248(String id) {
	@Override
	public String toString() {
		return id;
	}
}
