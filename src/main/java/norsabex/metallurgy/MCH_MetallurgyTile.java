/*
 * Shared base for the two machine controller tiles: a fixed-size slot inventory, the formed and
 * active flags, and their saving and client sync. The inventory methods implement the
 * sided-inventory contract over the slots array, while subclasses supply slot rules, accessible
 * sides and synced numeric fields. Active and Formed travel to clients in the description packet;
 * only Formed and the slots are saved to disk.
 */
package norsabex.metallurgy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public abstract class MCH_MetallurgyTile extends TileEntity implements ISidedInventory {
   /**
    * Fixed length set by the subclass; null entries mean empty slots.
    */
   protected final ItemStack[] slots;
   private boolean active;
   public boolean formed;
   /**
    * Package-private flag set by the structure code before it tears down or rolls back parts.
    */
   boolean dismantling;

   protected MCH_MetallurgyTile(int size) {
      this.slots = new ItemStack[size];
   }

   public abstract int[] fields();

   public abstract void receiveField(int id, int value);

   public boolean isActive() {
      return this.active;
   }

   /**
    * Only an actual change triggers a block update, which on the server resends the description
    * packet.
    */
   protected void setActive(boolean value) {
      if (this.active != value) {
         this.active = value;
         this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
      }
   }

   /**
    * The description packet carries only the visual state, with action id 0.
    */
   public Packet func_145844_m() {
      NBTTagCompound tag = new NBTTagCompound();
      this.writeVisualState(tag);
      return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 0, tag);
   }

   public void onDataPacket(NetworkManager network, S35PacketUpdateTileEntity packet) {
      this.readVisualState(packet.func_148857_g());
   }

   protected void writeVisualState(NBTTagCompound tag) {
      tag.func_74757_a("Active", this.active);
      tag.func_74757_a("Formed", this.formed);
   }

   protected void readVisualState(NBTTagCompound tag) {
      this.active = tag.func_74767_n("Active");
      this.formed = tag.func_74767_n("Formed");
   }

   /**
    * Widened so the model keeps rendering when the block itself is off-screen: 11 by 7 by 11
    * around a foundry, 3 by 5 by 3 around a blast furnace.
    */
   public AxisAlignedBB getRenderBoundingBox() {
      return this instanceof MCH_FoundryTile
         ? AxisAlignedBB.func_72330_a(
            this.field_145851_c - 5, this.field_145848_d, this.field_145849_e - 5, this.field_145851_c + 6, this.field_145848_d + 7, this.field_145849_e + 6
         )
         : AxisAlignedBB.func_72330_a(
            this.field_145851_c - 1, this.field_145848_d, this.field_145849_e - 1, this.field_145851_c + 2, this.field_145848_d + 5, this.field_145849_e + 2
         );
   }

   @SideOnly(Side.CLIENT)
   public double func_145833_n() {
      // 65536 is 256 squared, so the tile draws from up to 256 blocks away.
      return 65536.0;
   }

   public int func_70302_i_() {
      return this.slots.length;
   }

   public ItemStack func_70301_a(int slot) {
      return this.slots[slot];
   }

   public int func_70297_j_() {
      return 64;
   }

   public boolean func_145818_k_() {
      return false;
   }

   public void func_70295_k_() {
   }

   public void func_70305_f() {
   }

   public ItemStack func_70298_a(int slot, int count) {
      ItemStack stack = this.slots[slot];
      if (stack != null && count > 0) {
         // Asking for the whole stack or more hands over the stack itself and empties the slot;
         // asking for less splits off a new stack. With 10 in the slot, count 4 returns 4 and
         // leaves 6.
         ItemStack removed = stack.field_77994_a <= count ? stack : stack.func_77979_a(count);
         if (removed == stack || stack.field_77994_a == 0) {
            this.slots[slot] = null;
         }

         this.func_70296_d();
         return removed;
      } else {
         return null;
      }
   }

   public ItemStack func_70304_b(int slot) {
      ItemStack stack = this.slots[slot];
      this.slots[slot] = null;
      this.func_70296_d();
      return stack;
   }

   public void func_70299_a(int slot, ItemStack stack) {
      this.slots[slot] = stack;
      if (stack != null) {
         // Clamps the stored stack to the smaller of 64 and the item's own max size; this changes
         // the caller's stack object.
         stack.field_77994_a = Math.min(stack.field_77994_a, Math.min(this.func_70297_j_(), stack.func_77976_d()));
      }

      this.func_70296_d();
   }

   public boolean func_70300_a(EntityPlayer player) {
      // Requires the tile still to be the one at its position and the player within 8 blocks of
      // its centre (64 is 8 squared).
      return this.field_145850_b != null
         && this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this
         && player.func_70092_e(this.field_145851_c + 0.5, this.field_145848_d + 0.5, this.field_145849_e + 0.5) <= 64.0;
   }

   public boolean func_102007_a(int slot, ItemStack stack, int side) {
      // A slot is insertable from a side only when it is listed for that side and the slot rule
      // accepts the item.
      for (int accessible : this.func_94128_d(side)) {
         if (accessible == slot) {
            return this.func_94041_b(slot, stack);
         }
      }

      return false;
   }

   protected boolean hasOutputSpace(int slot, Item output) {
      ItemStack result = this.slots[slot];
      // Room exists when the slot is empty, or holds the same item with damage 0, no tag, and
      // fewer than the stack limit; only one free space is required.
      return result == null
         || result.func_77973_b() == output
            && result.func_77960_j() == 0
            && !result.func_77942_o()
            && result.field_77994_a < Math.min(this.func_70297_j_(), result.func_77976_d());
   }

   /**
    * Copies the result into an empty slot or adds its count to the existing stack; no cap is
    * applied here.
    */
   protected void output(int slot, ItemStack result) {
      if (this.slots[slot] == null) {
         this.slots[slot] = result.func_77946_l();
      } else {
         this.slots[slot].field_77994_a += result.field_77994_a;
      }
   }

   public void func_145839_a(NBTTagCompound tag) {
      super.func_145839_a(tag);
      this.formed = tag.func_74767_n("Formed");

      // Slots are cleared first, so entries missing from the saved list end up empty.
      for (int i = 0; i < this.slots.length; i++) {
         this.slots[i] = null;
      }

      NBTTagList list = tag.func_150295_c("Items", 10);

      for (int i = 0; i < list.func_74745_c(); i++) {
         NBTTagCompound item = list.func_150305_b(i);
         // The saved byte is read as unsigned, and indices beyond this inventory's size are
         // dropped.
         int slot = item.func_74771_c("Slot") & 255;
         if (slot < this.slots.length) {
            this.slots[slot] = ItemStack.func_77949_a(item);
         }
      }
   }

   public void func_145841_b(NBTTagCompound tag) {
      super.func_145841_b(tag);
      // Writes the fixed marker 2; the read method here never reads it back.
      tag.func_74768_a("MetallurgyVersion", 2);
      tag.func_74757_a("Formed", this.formed);
      NBTTagList list = new NBTTagList();

      for (int i = 0; i < this.slots.length; i++) {
         if (this.slots[i] != null) {
            NBTTagCompound item = new NBTTagCompound();
            item.func_74774_a("Slot", (byte)i);
            this.slots[i].func_77955_b(item);
            list.func_74742_a(item);
         }
      }

      tag.func_74782_a("Items", list);
   }
}
