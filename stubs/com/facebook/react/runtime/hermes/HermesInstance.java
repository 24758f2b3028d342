// Stand-in for the Hermes JavaScript runtime factory: no JavaScript runs here.
package com.facebook.react.runtime.hermes;

public class HermesInstance {
}
