// Host stand-in for Minecraft 1.7.10's FontRenderer: java.awt text into the stand-in client's image; each string
// drawn is also kept, with where it stands, so a run can read the screen.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class FontRenderer {
   public final List<String> drawn = new ArrayList<String>();
   private final Minecraft mc;

   public FontRenderer(Minecraft mc) {
      this.mc = mc;
   }

   public int func_78276_b(String text, int x, int y, int color) {
      x += Gui.shiftX;
      y += Gui.shiftY;
      this.drawn.add(text + " @" + x + "," + y);
      Graphics2D g = this.mc.screen.createGraphics();
      g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
      g.setColor(new Color(color));
      g.drawString(text, x, y + 8);
      g.dispose();
      return x + this.func_78256_a(text);
   }

   public int func_78256_a(String text) {
      return text.length() * 6;
   }
}
