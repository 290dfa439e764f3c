package unnamed;

public class PetDownloader {

}
