package com.telrivo.naocanduihua;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs every test. android-all carries old copies of some org.apache.http classes; leaving that
 * package to the normal class path lets httpclient 4.5 / httpcore 4.4 serve DefaultHttpClient. The
 * stand-in server (package standin) is loaded once, outside every sandbox, so it binds its ports once.
 */
public class AppTestRunner extends RobolectricTestRunner {
	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http")
				.doNotAcquirePackage("standin")
				.build();
	}
}
