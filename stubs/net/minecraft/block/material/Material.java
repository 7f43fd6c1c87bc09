// Host stand-in for Minecraft 1.7.10's Material.
package net.minecraft.block.material;

public class Material {
   public static final Material field_151579_a = new Material(true);
   public static final Material field_151573_f = new Material(false);
   public static final Material field_151576_e = new Material(false);
   private final boolean replaceable;

   /**
    * Minecraft's constructor takes a MapColor instead.
    */
   public Material(boolean replaceable) {
      this.replaceable = replaceable;
   }

   public boolean func_76222_j() {
      return this.replaceable;
   }
}
