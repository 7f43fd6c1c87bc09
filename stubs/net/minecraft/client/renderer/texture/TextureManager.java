// Host stand-in for Minecraft 1.7.10's TextureManager; binding a texture changes nothing here.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
   public void func_110577_a(ResourceLocation texture) {
   }
}
