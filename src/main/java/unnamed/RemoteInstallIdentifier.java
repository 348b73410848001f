/*
 * Immutable value made of an installation id, a version code and an installation date, with
 * equality that compares all three fields. hashCode mixes the same three fields using the usual
 * multiply-by-31 pattern, reading the version code through its value field.
 */
package unnamed;

public final class RemoteInstallIdentifier {
    public final String installationId;
    public final VersionCode versionCode;
    public final long installationDate;

    public RemoteInstallIdentifier(final String installationId, final VersionCode versionCode, final long installationDate) {
        this.installationId = installationId;
        this.versionCode = versionCode;
        this.installationDate = installationDate;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteInstallIdentifier)) {
            return false;
        }
        final RemoteInstallIdentifier remoteInstallIdentifier = (RemoteInstallIdentifier)other;
        // Fields are dereferenced without null checks, so installationId and versionCode must be
        // non-null for equals to return instead of throwing.
        return installationId.equals(remoteInstallIdentifier.installationId) && versionCode.equals(remoteInstallIdentifier.versionCode) && installationDate == remoteInstallIdentifier.installationDate;
    }

    @Override
    public final int hashCode() {
        // Computes (idHash * 31 + hash(value)) * 31 + hash(date); if the three hashes are 2, 3 and
        // 4, the result is (62 + 3) * 31 + 4 = 2019.
        return Long.hashCode(installationDate) + (Long.hashCode(versionCode.value) + installationId.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("RemoteInstallIdentifier(installationId=").append(installationId)
                .append(", versionCode=").append(versionCode).append(", installationDate="), installationDate, ')');
    }
}
