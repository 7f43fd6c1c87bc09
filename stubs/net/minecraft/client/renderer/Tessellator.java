// Host stand-in for Minecraft 1.7.10's Tessellator: it keeps the vertices (x, y, z, u, v) of its last draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
   public static final Tessellator field_78398_a = new Tessellator();
   public List<double[]> lastDraw = new ArrayList<double[]>();
   private List<double[]> vertices = new ArrayList<double[]>();

   public void func_78382_b() {
      this.func_78371_b(7);
   }

   public void func_78371_b(int mode) {
      this.vertices = new ArrayList<double[]>();
   }

   public void func_78374_a(double x, double y, double z, double u, double v) {
      this.vertices.add(new double[]{x, y, z, u, v});
   }

   public int func_78381_a() {
      this.lastDraw = this.vertices;
      this.vertices = new ArrayList<double[]>();
      return this.lastDraw.size();
   }
}
