// Host stand-in for Minecraft 1.7.10's player inventory: 36 slots, 0-8 the hotbar.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
   public final ItemStack[] field_70462_a = new ItemStack[36];
   public int field_70461_c;
   public final EntityPlayer field_70458_d;

   public InventoryPlayer(EntityPlayer player) {
      this.field_70458_d = player;
   }

   public ItemStack func_70448_g() {
      return this.field_70462_a[this.field_70461_c];
   }

   /**
    * Returns 36; Minecraft's player inventory also counts its 4 armor slots, giving 40.
    */
   public int func_70302_i_() {
      return this.field_70462_a.length;
   }

   public ItemStack func_70301_a(int slot) {
      return this.field_70462_a[slot];
   }

   public ItemStack func_70298_a(int slot, int count) {
      ItemStack stack = this.field_70462_a[slot];
      if (stack == null) {
         return null;
      }
      if (stack.field_77994_a <= count) {
         this.field_70462_a[slot] = null;
         return stack;
      }
      return stack.func_77979_a(count);
   }

   public ItemStack func_70304_b(int slot) {
      ItemStack stack = this.field_70462_a[slot];
      this.field_70462_a[slot] = null;
      return stack;
   }

   public void func_70299_a(int slot, ItemStack stack) {
      this.field_70462_a[slot] = stack;
   }

   public String func_145825_b() {
      return "container.inventory";
   }

   public boolean func_145818_k_() {
      return false;
   }

   public int func_70297_j_() {
      return 64;
   }

   public void func_70296_d() {
   }

   /**
    * Always true here; Minecraft refuses a dead or distant player.
    */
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
