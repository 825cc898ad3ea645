package inappmessaging.di;

import io.grpc.i0_2;

import java.util.Arrays;

/**
 * Provides a stub over the channel wrapped with an interceptor built from the provided value.
 */
public final class GrpcStubProvider implements com.google.firebase.inappmessaging.dagger.internal.b_2 {

    public final SettingsModule module;
    public final nc.a_2<io.grpc.d_2> channelProvider;
    public final nc.a_2<i0_2> interceptorProvider;

    public GrpcStubProvider(
            final SettingsModule module,
            final m9.j_2 channelProvider,
            final l9.i0_2 interceptorProvider) {
        this.module = module;
        this.channelProvider = channelProvider;
        this.interceptorProvider = interceptorProvider;
    }


    @Override
    public final Object get() {
        // Both providers are resolved before the module null check, and every call builds a new
        // interceptor wrapper and stub.
        io.grpc.d_2 channel = channelProvider.get();
        i0_2 interceptor = interceptorProvider.get();

        // Throws NullPointerException when the module is null.
        module.getClass();

        // Wrap the channel with the interceptor
        io.grpc.f[] interceptors = new io.grpc.f[]{new io.grpc.stub.c_2(interceptor)};
        io.grpc.d_2 interceptedChannel = io.grpc.g_2.a(channel, Arrays.asList(interceptors));
        // Create the stub on the wrapped channel
        return io.grpc.stub.a_2.a(new da.f(), interceptedChannel);
    }
}
