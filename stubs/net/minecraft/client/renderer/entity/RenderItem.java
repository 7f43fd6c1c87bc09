// Host stand-in for Minecraft 1.7.10's RenderItem: an item in a screen is a plain 16x16 square; the stacks drawn are kept.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem {
   public final List<ItemStack> drawn = new ArrayList<ItemStack>();

   public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
      this.drawn.add(stack);
      Gui.func_73734_a(x, y, x + 16, y + 16, 0xFF000000 | stack.func_77973_b().hashCode());
   }
}
