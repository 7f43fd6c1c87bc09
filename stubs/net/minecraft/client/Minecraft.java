// Host stand-in for Minecraft 1.7.10's client: the open screen and one image that screens draw into, headless.
package net.minecraft.client;

import java.awt.image.BufferedImage;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
   private static final Minecraft INSTANCE = new Minecraft();
   public final BufferedImage screen = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
   public final FontRenderer field_71466_p = new FontRenderer(this);
   public final PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
   private final TextureManager textures = new TextureManager();
   public EntityPlayer field_71439_g;
   public GuiScreen field_71462_r;

   public static Minecraft func_71410_x() {
      return INSTANCE;
   }

   public TextureManager func_110434_K() {
      return this.textures;
   }

   /**
    * Skips closing the old screen and sizes the new one in raw image pixels, not the game's scaled
    * resolution.
    */
   public void func_147108_a(GuiScreen screen) {
      this.field_71462_r = screen;
      if (screen != null) {
         screen.func_146280_a(this, this.screen.getWidth(), this.screen.getHeight());
      }
   }
}
