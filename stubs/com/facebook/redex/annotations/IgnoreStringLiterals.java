// Stand-in for the bytecode optimizer's annotation that keeps a class's string literals as they are.
package com.facebook.redex.annotations;

public @interface IgnoreStringLiterals {
}
