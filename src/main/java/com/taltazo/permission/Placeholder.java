/*
 * Declares an empty final class with no fields or methods.
 */
package com.taltazo.permission;

public final class Placeholder {

}
