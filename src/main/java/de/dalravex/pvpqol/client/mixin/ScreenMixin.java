/*
 * Applies a mixin to class_437 that adds no members or injections.
 */
package de.dalravex.pvpqol.client.mixin;

import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_437.class)
public abstract class ScreenMixin {

}
