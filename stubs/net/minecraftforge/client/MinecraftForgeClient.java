// Host stand-in for Forge 1.7.10's MinecraftForgeClient: item renderers by item.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient {
   private static final Map<Item, IItemRenderer> RENDERERS = new HashMap<Item, IItemRenderer>();

   public static void registerItemRenderer(Item item, IItemRenderer renderer) {
      RENDERERS.put(item, renderer);
   }

   public static IItemRenderer getItemRenderer(ItemStack stack, IItemRenderer.ItemRenderType type) {
      IItemRenderer renderer = RENDERERS.get(stack.func_77973_b());
      return renderer != null && renderer.handleRenderType(stack, type) ? renderer : null;
   }
}
