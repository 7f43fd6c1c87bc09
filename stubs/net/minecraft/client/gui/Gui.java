// Host stand-in for Minecraft 1.7.10's Gui: rectangles into the stand-in client's image, shifted while a container
// screen draws its foreground layer.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
   static int shiftX;
   static int shiftY;

   public static void func_73734_a(int left, int top, int right, int bottom, int color) {
      java.awt.image.BufferedImage image = Minecraft.func_71410_x().screen;
      for (int x = Math.min(left, right) + shiftX; x < Math.max(left, right) + shiftX; ++x) {
         for (int y = Math.min(top, bottom) + shiftY; y < Math.max(top, bottom) + shiftY; ++y) {
            if (x >= 0 && y >= 0 && x < image.getWidth() && y < image.getHeight()) {
               image.setRGB(x, y, color);
            }
         }
      }
   }

   public static void shift(int x, int y) {
      shiftX = x;
      shiftY = y;
   }
}
