package fentatix.biographies;

/** One recipe of the list: its name, its id and its picture's drawable id. */
public class Customer {
    /**
     * All fields are final, so a recipe never changes once built. id is what CustomerAdapter
     * reports as the row id.
     */
    private final String pName;
    private final int id;
    private final int profilePic;

    public Customer(String pName, int id, int profilePic) {
        this.pName = pName;
        this.id = id;
        this.profilePic = profilePic;
    }

    public String getpName() {
        return pName;
    }

    public int getId() {
        return id;
    }

    public int getProfilePic() {
        return profilePic;
    }
}
