// Stand-in for the hbm mod's fluid container entry: a full and an empty item and how much of which fluid it holds.
package com.hbm.inventory;

import com.hbm.inventory.fluid.FluidType;

import net.minecraft.item.ItemStack;

public class FluidContainer {
   public final ItemStack fullContainer;
   public final ItemStack emptyContainer;
   public final FluidType type;
   public final int content;

   public FluidContainer(ItemStack full, ItemStack empty, FluidType type, int content) {
      this.fullContainer = full;
      this.emptyContainer = empty;
      this.type = type;
      this.content = content;
   }
}
