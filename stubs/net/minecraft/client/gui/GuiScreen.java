// Host stand-in for Minecraft 1.7.10's GuiScreen: its buttons, clicks and tooltips.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

public class GuiScreen extends Gui {
   protected static RenderItem field_146296_j = new RenderItem();
   public Minecraft field_146297_k;
   public int field_146294_l;
   public int field_146295_m;
   protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
   protected FontRenderer field_146289_q;

   public void func_146280_a(Minecraft mc, int width, int height) {
      this.field_146297_k = mc;
      this.field_146289_q = mc.field_71466_p;
      this.field_146294_l = width;
      this.field_146295_m = height;
      this.field_146292_n.clear();
      this.func_73866_w_();
   }

   public void func_73866_w_() {
   }

   public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      for (GuiButton button : this.field_146292_n) {
         button.func_146112_a(this.field_146297_k, mouseX, mouseY);
      }
   }

   /** A click: the button under the mouse reaches actionPerformed. */
   public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
      // Ignores mouseButton, so any mouse button clicks, unlike the game, which acts only on the
      // left button.
      for (GuiButton button : new ArrayList<GuiButton>(this.field_146292_n)) {
         if (button.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
            this.func_146284_a(button);
         }
      }
   }

   protected void func_146284_a(GuiButton button) {
   }

   protected void func_146285_a(ItemStack stack, int x, int y) {
      // Draws only the display name, not the game's full tooltip box.
      this.field_146289_q.func_78276_b(stack.func_82833_r(), x + 12, y - 12, 0xFFFFFF);
   }
}
