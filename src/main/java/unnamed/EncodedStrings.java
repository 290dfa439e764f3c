package unnamed;

public interface EncodedStrings {
    interface MessageStrings {
      String stringConst01 = StringDecoder.decode("");;
      String stringConst02 = StringDecoder.decode("");;
      String stringConst03 = StringDecoder.decode("");
      String stringConst04 = StringDecoder.decode("");
      String stringConst05 = StringDecoder.decode("");
      String stringConst06 = StringDecoder.decode("");;
      String stringConst07 = StringDecoder.decode("");;
      String stringConst08 = StringDecoder.decode("");;
      String stringConst09 = StringDecoder.decode("");
      String stringConst10 = StringDecoder.decode("");
      String stringConst11 = StringDecoder.decode("");
      String stringConst12 = StringDecoder.decode("");
      String stringConst13 = StringDecoder.decode("");
      String stringConst14 = StringDecoder.decode("");
      String stringConst15 = StringDecoder.decode("");
      String stringConst16 = StringDecoder.decode("");
      String stringConst17 = StringDecoder.decode("");
      String stringConst18 = StringDecoder.decode("");
      String stringConst19 = StringDecoder.decode("");
      String stringConst20 = StringDecoder.decode("");
      String stringConst21 = StringDecoder.decode("");
      String stringConst22 = StringDecoder.decode("");
      String stringConst23 = StringDecoder.decode("");
      String stringConst24 = StringDecoder.decode("");
      String stringConst25 = StringDecoder.decode("");
      String stringConst26 = StringDecoder.decode("");
      String stringConst27 = StringDecoder.decode("");

    }

    interface LookupKeys {
        String lookupKey = StringDecoder.decode("");
    }

    String primaryConstant = StringDecoder.decode("");
    String secondaryConstant = StringDecoder.decode("");

}
