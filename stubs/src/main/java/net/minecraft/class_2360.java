// Stand-in for FrostedIceBlock.
package net.minecraft;

public class class_2360 extends class_2386 {}
