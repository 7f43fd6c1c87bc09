/*
 * A steel foundry that melts steel items from slot 0 into an internal pool. Coal from slot 1
 * supplies heat for the melting. Once the pool covers the selected mold's cost, it casts that
 * mold's item into slot 2, and every eighth tick it pushes the output into an inventory directly
 * below. On the server each tick picks a mold, melts, casts and then sets the active flag from
 * casting progress. On the client the tick only eases the tilt value according to that flag. The
 * mold is stored by name but chosen and synced by its index in the active cast list.
 */
package norsabex.metallurgy;

import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class MCH_FoundryTile extends MCH_MetallurgyTile {
   private static final int[] INPUT = new int[]{0};
   private static final int[] FUEL = new int[]{1};
   private static final int[] OUTPUT = new int[]{2};
   public int steel;
   public int heat;
   public int meltTimer;
   public int progress;
   /**
    * The mold is kept as a cast name. A name missing from the active casts makes selected() return
    * null until the server tick falls back to the first cast.
    */
   private String mold = "grate";
   public float tilt;
   public float lastTilt;

   public MCH_FoundryTile() {
      super(3);
   }

   public String func_145825_b() {
      return "container.norsabex.steel_foundry";
   }

   public int[] func_94128_d(int side) {
      return side == 0 ? OUTPUT : (side == 1 ? INPUT : FUEL);
   }

   public boolean func_94041_b(int slot, ItemStack stack) {
      // Slot 0 takes steel, slot 1 takes only coal, and slot 2 takes nothing.
      return slot == 0 ? MCH_Metallurgy.isSteel(stack) : slot == 1 && stack != null && stack.func_77973_b() == Items.field_151044_h;
   }

   public boolean func_102008_b(int slot, ItemStack stack, int side) {
      return slot == 2 && side == 0;
   }

   public MCH_Metallurgy.Cast selected() {
      return MCH_Metallurgy.cast(this.mold);
   }

   /**
    * Steps through the active casts with wraparound; with 8 casts, index 0 and direction -1 give
    * (0 - 1 + 8) % 8 = 7. Changing the mold discards casting progress.
    */
   public void changeMold(int direction) {
      List<MCH_Metallurgy.Cast> casts = MCH_Metallurgy.casts();
      if (!casts.isEmpty()) {
         int index = this.selectionIndex(casts);
         this.mold = casts.get((index + direction + casts.size()) % casts.size()).name;
         this.progress = 0;
         this.func_70296_d();
      }
   }

   /**
    * Returns 0 when the mold is not in the list, so an unknown mold reads as the first entry.
    */
   private int selectionIndex(List<MCH_Metallurgy.Cast> casts) {
      for(int i = 0; i < casts.size(); ++i) {
         if (casts.get(i).name.equals(this.mold)) {
            return i;
         }
      }

      return 0;
   }

   public void func_145845_h() {
      if (this.field_145850_b != null) {
         if (this.field_145850_b.field_72995_K) {
            // Client side: tilt moves one unit per tick toward 30 while active and toward 0
            // otherwise, and lastTilt keeps the value from the previous tick.
            this.lastTilt = this.tilt;
            this.tilt = Math.max(0.0F, Math.min(30.0F, this.tilt + (this.isActive() ? 1 : -1)));
         } else if (!this.formed) {
            this.setActive(false);
         } else {
            MCH_Metallurgy.Cast cast = this.selected();
            // If the stored mold is no longer active, the first active cast replaces it. With no
            // active casts, cast stays null and casting is skipped.
            if (cast == null) {
               List<MCH_Metallurgy.Cast> casts = MCH_Metallurgy.casts();
               if (!casts.isEmpty()) {
                  this.mold = casts.get(0).name;
                  this.progress = 0;
                  this.func_70296_d();
                  cast = this.selected();
               }
            }

            boolean dirty = false;
            // One coal is burnt only when there is steel to melt, the pool has room and heat has
            // run out, and it gives MAX_HEAT (4) heat.
            boolean canMelt = MCH_Metallurgy.isSteel(this.slots[0]) && this.steel < MCH_Metallurgy.MAX_STEEL;
            if (canMelt && this.heat == 0 && this.func_94041_b(1, this.slots[1])) {
               this.func_70298_a(1, 1);
               this.heat = MCH_Metallurgy.MAX_HEAT;
               dirty = true;
            }

            // Every MELT_TICKS (21) ticks one steel item joins the pool and one heat is spent, so
            // one coal melts four items over 84 ticks. Losing the steel, the room or the heat
            // resets the timer.
            if (canMelt && this.heat > 0) {
               ++this.meltTimer;
               if (this.meltTimer >= MCH_Metallurgy.MELT_TICKS) {
                  this.func_70298_a(0, 1);
                  ++this.steel;
                  --this.heat;
                  this.meltTimer = 0;
               }

               dirty = true;
            } else if (this.meltTimer != 0) {
               this.meltTimer = 0;
               dirty = true;
            }

            // Casting needs the mold's steel cost in the pool and room for its item. After
            // CAST_TICKS (100) ticks the cost is deducted: a grate takes 3 from a pool of 5 and
            // leaves 2.
            if (cast != null && this.steel >= cast.steel && this.hasOutputSpace(OUTPUT[0], cast.output())) {
               ++this.progress;
               if (this.progress >= MCH_Metallurgy.CAST_TICKS) {
                  this.steel -= cast.steel;
                  this.output(OUTPUT[0], cast.stack());
                  this.progress = 0;
               }

               dirty = true;
            } else if (this.progress != 0) {
               this.progress = 0;
               dirty = true;
            }

            // The foundry counts as active only while casting progress is nonzero, and the
            // client-side tilt branch reads this flag.
            this.setActive(this.progress > 0);
            if (dirty) {
               this.func_70296_d();
            }

            // Pushes output only on every eighth world tick and only when slot 2 holds something.
            if (this.slots[2] != null && this.field_145850_b.func_82737_E() % 8L == 0L) {
               this.pushOutputDown();
            }

         }
      }
   }

   private void pushOutputDown() {
      // The target is the tile directly below. A sided inventory is filled through the slots it
      // exposes on its top face (side 1), and a plain one through all of its slots.
      TileEntity below = this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e);
      if (below instanceof IInventory) {
         IInventory inventory = (IInventory)below;
         ISidedInventory sided = below instanceof ISidedInventory ? (ISidedInventory)below : null;
         int[] accessible;
         if (sided != null) {
            accessible = sided.func_94128_d(1);
         } else {
            accessible = new int[inventory.func_70302_i_()];

            for(int i = 0; i < accessible.length; ++i) {
               accessible[i] = i;
            }
         }

         for(int slot : accessible) {
            if (this.slots[2] == null) {
               break;
            }

            ItemStack source = this.slots[2];
            ItemStack dest = inventory.func_70301_a(slot);
            // A slot qualifies if it accepts the item, a sided inventory allows insertion from the
            // top, and the slot is either empty or holds the same item with equal tags.
            if (inventory.func_94041_b(slot, source) && (sided == null || sided.func_102007_a(slot, source, 1)) && (dest == null || dest.func_77969_a(source) && ItemStack.func_77970_a(dest, source))) {
               // The amount moved is the smaller of the inventory limit and the item's stack size,
               // less what the slot already holds. With a limit of 64, 60 already present and 10
               // offered, 4 move.
               int limit = Math.min(inventory.func_70297_j_(), source.func_77976_d());
               int move = Math.min(source.field_77994_a, limit - (dest == null ? 0 : dest.field_77994_a));
               if (move > 0) {
                  if (dest == null) {
                     // An empty slot receives a copy holding the moved count, so the two
                     // inventories never share one stack.
                     dest = source.func_77946_l();
                     dest.field_77994_a = move;
                  } else {
                     dest.field_77994_a += move;
                  }

                  inventory.func_70299_a(slot, dest);
                  source.field_77994_a -= move;
                  // Once the output stack is empty, slot 2 becomes null and the loop stops at the
                  // next slot.
                  if (source.field_77994_a == 0) {
                     this.slots[2] = null;
                  }

                  inventory.func_70296_d();
                  this.func_70296_d();
               }
            }
         }

      }
   }

   public int[] fields() {
      // Ids 0–4 are in the order receiveField expects, and the mold is sent as its index in the
      // active cast list.
      return new int[]{this.steel, this.heat, this.meltTimer, this.progress, this.selectionIndex(MCH_Metallurgy.casts())};
   }

   public void receiveField(int id, int value) {
      switch(id) {
      case 0:
         this.steel = value;
         break;
      case 1:
         this.heat = value;
         break;
      case 2:
         this.meltTimer = value;
         break;
      case 3:
         this.progress = value;
         break;
      case 4:
         List<MCH_Metallurgy.Cast> casts = MCH_Metallurgy.casts();
         // An index outside the list is ignored, and the current mold stays.
         if (value >= 0 && value < casts.size()) {
            this.mold = casts.get(value).name;
         }
      }

   }

   public void func_145839_a(NBTTagCompound tag) {
      super.func_145839_a(tag);
      // Loaded counters are clamped to their maximums, and the two timers to one below their
      // completion threshold.
      this.steel = Math.max(0, Math.min(MCH_Metallurgy.MAX_STEEL, tag.func_74762_e("Steel")));
      this.heat = Math.max(0, Math.min(MCH_Metallurgy.MAX_HEAT, tag.func_74762_e("Heat")));
      this.meltTimer = Math.max(0, Math.min(MCH_Metallurgy.MELT_TICKS - 1, tag.func_74762_e("MeltTimer")));
      this.progress = Math.max(0, Math.min(MCH_Metallurgy.CAST_TICKS - 1, tag.func_74762_e("Progress")));
      // The mold is read only when stored as a string tag (NBT type 8); otherwise the default
      // "grate" stays.
      if (tag.func_150297_b("Mold", 8)) {
         this.mold = tag.func_74779_i("Mold");
      }

   }

   public void func_145841_b(NBTTagCompound tag) {
      super.func_145841_b(tag);
      tag.func_74768_a("Steel", this.steel);
      tag.func_74768_a("Heat", this.heat);
      tag.func_74768_a("MeltTimer", this.meltTimer);
      tag.func_74768_a("Progress", this.progress);
      tag.func_74778_a("Mold", this.mold);
   }
}
