/*
 * Exposes the C2D_MESSAGE permission name as a constant for this package.
 */
package com.dravaren.grimlegends.gp.free;

public final class Manifest { public static final class permission {
        public static final String C2D_MESSAGE="com.dravaren.grimlegends.gp.free.permission.C2D_MESSAGE"; }
}
