/*
 * Cancels the injected method at its head while the mod is active and hideFireOverlay is set, so
 * nothing of it is drawn; in any other case it runs as usual.
 */
package de.dalravex.pvpqol.client.mixin;

import de.dalravex.pvpqol.client.PvpQolClient;

import net.minecraft.class_1058;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4603.class)
public abstract class InGameOverlayRendererMixin {

	/**
	 * Cancels the flames drawn in front of a burning player's view.
	 */
	@Inject(method = "method_23070", at = @At("HEAD"), cancellable = true)
	private static void pvpqol$hideFireOverlay(
			class_4587 matrices,
			class_4597 vertexConsumers,
			class_1058 sprite,
			CallbackInfo ci) {
		// isActive is checked first, so with the mod off the overlay is drawn whatever the switch
		// holds.
		if (PvpQolClient.isActive() && PvpQolClient.config().hideFireOverlay) {
			ci.cancel();
		}
	}
}
