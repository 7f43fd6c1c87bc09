// Host stand-in for Minecraft 1.7.10's Slot: one slot of an inventory at a place on the screen.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
   public final IInventory field_75224_c;
   private final int index;
   public int field_75222_d;
   public int field_75223_e;
   public int field_75221_f;

   public Slot(IInventory inventory, int index, int x, int y) {
      this.field_75224_c = inventory;
      this.index = index;
      this.field_75223_e = x;
      this.field_75221_f = y;
   }

   public ItemStack func_75211_c() {
      return this.field_75224_c.func_70301_a(this.index);
   }

   public boolean func_75216_d() {
      return this.func_75211_c() != null;
   }

   public void func_75215_d(ItemStack stack) {
      this.field_75224_c.func_70299_a(this.index, stack);
      this.func_75218_e();
   }

   public void func_75218_e() {
      this.field_75224_c.func_70296_d();
   }

   public boolean func_75214_a(ItemStack stack) {
      return true;
   }

   public void func_82870_a(EntityPlayer player, ItemStack stack) {
      this.func_75218_e();
   }
}
