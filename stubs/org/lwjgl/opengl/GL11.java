// Host stand-in for LWJGL 2's GL11: there is no drawing context here, so every call changes nothing.
package org.lwjgl.opengl;

public final class GL11 {
   public static void glPushMatrix() {
   }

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
