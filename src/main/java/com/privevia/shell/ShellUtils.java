/*
 * Final class that declares no fields, methods or constructors.
 */
package com.privevia.shell;

public final class ShellUtils
{
}
