// Stand-in for Input.
package net.minecraft;

public class class_744 {
	public boolean field_3904, field_3906, field_3908, field_3909, field_3910;
}
