package unnamed;

public class ConstantsHolder {
    static {
        // Forces Constants to be initialized together with this class.
        Constants constants = Constants.INSTANCE;
    }

}
