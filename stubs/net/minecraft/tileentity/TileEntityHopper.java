// Host stand-in for Minecraft 1.7.10's hopper tile: a 5-slot inventory that holds what it is given.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Moves no items and saves none of its slots; Minecraft's hopper pulls and pushes items and stores
 * Items in its tag.
 */
public class TileEntityHopper extends TileEntity implements IInventory {
   private final ItemStack[] slots = new ItemStack[5];

   public int func_70302_i_() {
      return this.slots.length;
   }

   public ItemStack func_70301_a(int slot) {
      return this.slots[slot];
   }

   public ItemStack func_70298_a(int slot, int count) {
      ItemStack stack = this.slots[slot];
      if (stack == null) {
         return null;
      }
      if (stack.field_77994_a <= count) {
         this.slots[slot] = null;
         return stack;
      }
      return stack.func_77979_a(count);
   }

   public ItemStack func_70304_b(int slot) {
      ItemStack stack = this.slots[slot];
      this.slots[slot] = null;
      return stack;
   }

   public void func_70299_a(int slot, ItemStack stack) {
      this.slots[slot] = stack;
   }

   public String func_145825_b() {
      return "container.hopper";
   }

   public boolean func_145818_k_() {
      return false;
   }

   public int func_70297_j_() {
      return 64;
   }

   public boolean func_70300_a(EntityPlayer player) {
      return true;
   }

   public void func_70295_k_() {
   }

   public void func_70305_f() {
   }

   public boolean func_94041_b(int slot, ItemStack stack) {
      return true;
   }
}
