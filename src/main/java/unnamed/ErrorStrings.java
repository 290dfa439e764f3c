package unnamed;

public interface ErrorStrings {
        interface ErrorMessages {
            String errorText = StringDecoder.decode("");

        }
}
