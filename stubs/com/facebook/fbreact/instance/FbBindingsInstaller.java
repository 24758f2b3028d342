// Stand-in for the installer of the app's native bindings into the JavaScript runtime: there is no
// runtime here, so it installs nothing.
package com.facebook.fbreact.instance;

public class FbBindingsInstaller {
}
