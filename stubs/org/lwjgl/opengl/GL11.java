// Host stand-in for LWJGL 2's GL11: there is no drawing context here, so every call changes nothing.
package org.lwjgl.opengl;

public final class GL11 {
   public static final int GL_CURRENT_BIT = 0x1;
   public static final int GL_LIGHTING_BIT = 0x40;
   public static final int GL_ENABLE_BIT = 0x2000;
   public static final int GL_TEXTURE_BIT = 0x40000;
   public static final int GL_CULL_FACE = 0x0B44;
   public static final int GL_LIGHTING = 0x0B50;
   public static final int GL_SMOOTH = 0x1D01;

   public static void glPushMatrix() {
   }

   /**
    * Popping an empty stack passes silently; OpenGL would raise a stack-underflow error.
    */
   public static void glPopMatrix() {
   }

   public static void glPushAttrib(int mask) {
   }

   public static void glPopAttrib() {
   }

   public static void glEnable(int cap) {
   }

   public static void glDisable(int cap) {
   }

   public static void glShadeModel(int mode) {
   }

   public static void glColor4f(float red, float green, float blue, float alpha) {
   }

   public static void glTranslated(double x, double y, double z) {
   }

   public static void glTranslatef(float x, float y, float z) {
   }

   public static void glRotatef(float angle, float x, float y, float z) {
   }

   public static void glScalef(float x, float y, float z) {
   }
}
