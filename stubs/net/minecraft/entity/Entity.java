// Host stand-in for Minecraft 1.7.10's Entity: a position, a yaw and the sneaking flag.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
   public World field_70170_p;
   public double field_70165_t;
   public double field_70163_u;
   public double field_70161_v;
   public float field_70177_z;
   private boolean sneaking;

   public Entity(World world) {
      this.field_70170_p = world;
   }

   public double func_70092_e(double x, double y, double z) {
      double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
      return dx * dx + dy * dy + dz * dz;
   }

   /**
    * Sneaking is a plain field here, not Minecraft's data watcher flag.
    */
   public boolean func_70093_af() {
      return this.sneaking;
   }

   public void func_70095_a(boolean sneaking) {
      this.sneaking = sneaking;
   }
}
