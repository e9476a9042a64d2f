/*
 * Holds a ray as two final vectors, an origin and a direction, set from the constructor arguments
 * and compared by value in equals and hashCode.
 */
package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

/** encapsulates an origin and a direction vector **/
public class Ray implements Serializable {
	static Vector3 tmp = new Vector3();

	/** the starting point of the ray **/
	public final Vector3 origin = new Vector3();
	/** the direction of the ray **/
	public final Vector3 direction = new Vector3();

	/**
	 * The fields are final, so the arguments go through a on them rather than being assigned, and
	 * direction is then passed through b.
	 */
	public Ray (Vector3 origin, Vector3 direction) {
		this.origin.a(origin);
		this.direction.a(direction).b();
	}

	@Override
	public String toString () {
		return "ray [" + origin + ":" + direction + "]";
	}

	@Override
	public boolean equals (Object obj) {
		if (obj == this) return true;
		// Comparing getClass means an instance of a subclass never equals a plain Ray.
		if (obj == null || obj.getClass() != this.getClass()) return false;
		Ray other = (Ray)obj;
		return direction.equals(other.direction) && origin.equals(other.origin);
	}

	@Override
	public int hashCode () {
		// With direction hash 1 and origin hash 2, result is 74 and the return is 73 * 74 + 2 =
		// 5404.
		final int result = 73 + direction.hashCode();
		return 73 * result + origin.hashCode();
	}
}
