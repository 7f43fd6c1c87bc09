// Host stand-in for Minecraft 1.7.10's ResourceLocation: assets/<domain>/<path> on the class path.
package net.minecraft.util;

public class ResourceLocation {
   private final String domain;
   private final String path;

   public ResourceLocation(String domain, String path) {
      // A null or empty domain stays as given; Minecraft substitutes "minecraft" for it.
      this.domain = domain;
      this.path = path;
   }

   public String func_110624_b() {
      return this.domain;
   }

   public String func_110623_a() {
      return this.path;
   }

   public boolean equals(Object other) {
      return other instanceof ResourceLocation && other.toString().equals(this.toString());
   }

   public int hashCode() {
      return this.toString().hashCode();
   }

   public String toString() {
      return this.domain + ":" + this.path;
   }
}
