// Stand-in for ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 {}
