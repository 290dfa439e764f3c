package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

public interface Message2 extends MessageLiteOrBuilder {

    MessageParser<? extends Message2> getParserForType();

    int getSerializedSize();

    void writeTo(CodedOutputStream output) throws IOException;

    Builder newBuilderForType();
    Builder toBuilder();


    interface Builder extends MessageLiteOrBuilder, Cloneable {

        Message2 build();

        Builder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws IOException;
    }
}
