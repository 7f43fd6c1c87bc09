// Host stand-in for Minecraft 1.7.10's TileEntity: not the game's code.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
   private static final Map<Class<?>, String> NAMES = new HashMap<Class<?>, String>();
   private static final Map<String, Class<?>> CLASSES = new HashMap<String, Class<?>>();
   public World field_145850_b;
   public int field_145851_c;
   public int field_145848_d;
   public int field_145849_e;
   private boolean invalid;

   /** addMapping: the id a tile class is saved under. */
   public static void func_145826_a(Class<?> type, String id) {
      if (CLASSES.containsKey(id)) {
         throw new IllegalArgumentException("Duplicate id: " + id);
      }
      NAMES.put(type, id);
      CLASSES.put(id, type);
   }

   public static Map<String, Class<?>> mappings() {
      return CLASSES;
   }

   public World func_145831_w() {
      return this.field_145850_b;
   }

   public void func_145834_a(World world) {
      this.field_145850_b = world;
   }

   /**
    * Reads the world on each call; Minecraft caches the metadata and block until
    * updateContainingBlockInfo.
    */
   public int func_145832_p() {
      return this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
   }

   public Block func_145838_q() {
      return this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d, this.field_145849_e);
   }

   public void func_145829_t() {
      this.invalid = false;
   }

   public void func_145843_s() {
      this.invalid = true;
   }

   public boolean func_145837_r() {
      return this.invalid;
   }

   public void func_145839_a(NBTTagCompound tag) {
      this.field_145851_c = tag.func_74762_e("x");
      this.field_145848_d = tag.func_74762_e("y");
      this.field_145849_e = tag.func_74762_e("z");
   }

   public void func_145841_b(NBTTagCompound tag) {
      String id = NAMES.get(this.getClass());
      if (id == null) {
         throw new RuntimeException(this.getClass() + " is missing a mapping");
      }
      tag.func_74778_a("id", id);
      tag.func_74768_a("x", this.field_145851_c);
      tag.func_74768_a("y", this.field_145848_d);
      tag.func_74768_a("z", this.field_145849_e);
   }

   public Packet func_145844_m() {
      return null;
   }

   public void onDataPacket(NetworkManager network, S35PacketUpdateTileEntity packet) {
   }

   public void func_145845_h() {
   }

   public boolean canUpdate() {
      return true;
   }

   /**
    * Empty here; Minecraft's markDirty marks the chunk changed and updates nearby comparators.
    */
   public void func_70296_d() {
   }

}
